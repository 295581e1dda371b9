{
 "desc": "The story of movie 6.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies06.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2006",
 "fromSiteName": "Tiger"
}
