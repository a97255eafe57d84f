CREATE TABLE questions (ID INTEGER PRIMARY KEY, Test INTEGER, P1 TEXT, Q1 TEXT, Q2 TEXT, Q3 TEXT, Q4 TEXT, Answer TEXT, IDimg TEXT, Explication TEXT);
INSERT INTO questions VALUES (1, 1, 'Que signale ce panneau triangulaire ?', 'Une interdiction', 'Un danger', 'Une obligation', 'Une indication', '2', '1', 'Les panneaux de danger sont triangulaires.');
INSERT INTO questions VALUES (2, 1, 'Sur autoroute, par temps de pluie, la vitesse est limitée à :', '110 km/h', '130 km/h', '90 km/h', '', '1', '', 'La limite passe de 130 à 110 km/h.');
INSERT INTO questions VALUES (3, 1, 'Sur autoroute, je peux dépasser par la droite.', 'Oui', 'Non', '', '', '2', '', 'On dépasse par la gauche.');
INSERT INTO questions VALUES (4, 2, 'En période probatoire, le taux d''alcool maximal est de :', '0,2 g/l', '0,5 g/l', '0,8 g/l', '1 g/l', '1', '', 'Il est de 0,2 g/l de sang.');
INSERT INTO questions VALUES (5, 2, 'En agglomération, la vitesse est en général limitée à :', '30 km/h', '50 km/h', '70 km/h', '90 km/h', '2', '', 'Sauf indication contraire.');
INSERT INTO questions VALUES (6, 2, 'Un permis probatoire commence avec :', '4 points', '6 points', '8 points', '12 points', '2', '', 'Il atteint 12 points au bout de la période probatoire.');
